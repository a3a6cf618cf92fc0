package common

typealias ErrorUtils = errors.ErrorUtils
