package group.deny.snsauth

import androidx.fragment.app.Fragment

/** The view-less fragment AuthManager adds to its host for the sign-in flows. */
class AuthFragment : Fragment()
