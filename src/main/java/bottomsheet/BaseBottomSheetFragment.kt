package bottomsheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's base bottom sheet: the sheet's own background is cleared so the content's rounded
 * layout shows as it is drawn.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.background = ColorDrawable(Color.TRANSPARENT)
    }
}
