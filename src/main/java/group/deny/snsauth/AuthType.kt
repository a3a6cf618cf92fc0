package group.deny.snsauth

/** The platform a social sign-in goes through. */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_TWITTER
}
