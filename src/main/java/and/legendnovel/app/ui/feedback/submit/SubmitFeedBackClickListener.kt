package and.legendnovel.app.ui.feedback.submit

import android.view.View
import androidx.core.app.ActivityCompat
import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import io.reactivex.schedulers.Schedulers

/**[android.view.View.OnClickListener]实现，处理发表反馈的各事件点击
 * [actionType] 事件类型
 * [0] 关闭当前页面
 * [1] 发表反馈内容
 * 其他 返回上一页*/
class SubmitFeedBackClickListener(private val target: Any, private val actionType: Int) :
    View.OnClickListener {
    /**
     * 0 finishes the activity with its exit transition and 1 submits. Any other value requires
     * target to be a SubmitBoxingActivity, or the cast throws.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val feedBack = target as SubmitFeedBackFragment
                ActivityCompat.finishAfterTransition(feedBack.requireActivity())
            }
            1 -> {
                val feedBack = target as SubmitFeedBackFragment
                val hasEmptyContent = feedBack.binding!!.feedBackEditInput.text.toString().trim().isEmpty()
                // Whitespace-only text counts as empty, because the text is trimmed before the
                // check. The list always holds the add tile, so only picked images count.
                if (hasEmptyContent && feedBack.imgAdapter.data.none { it is ImageItem }) {
                    AppUtils.showToast(feedBack.requireContext(), feedBack.getString(R.string.error_report_empty_hint))
                } else {
                    // The dialog is shown before posting and is dismissed when the result arrives
                    // through resultSubject. PostFeedRunnable runs on Schedulers.io().
                    feedBack.mLoadingDialog.show()
                    feedBack.disposables.add(io.reactivex.Completable.fromAction(PostFeedRunnable(feedBack))
                        .subscribeOn(Schedulers.io()).subscribe())
                }
            }
            else -> {
                val activity = target as SubmitBoxingActivity

                activity.onBackPressed()
            }
        }
    }
}
