package util

typealias ErrorMessages = errors.ErrorMessages
