/*
 * Shows one image, loaded by Glide from the "url" argument, in the bound photo view. The URL is
 * read in onAttach, so it is set before onViewCreated loads it. The binding exists from
 * onCreateView to onDestroyView and is null outside that span.
 */
package imageviewer

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.binding.PhotoViewBinding
import com.bumptech.glide.Glide

class ImagePreviewFragment : Fragment() {

    private lateinit var mUrl: String
    private var binding: PhotoViewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // A missing "url" key gives an empty string, but with no arguments at all mUrl stays
            // unset.
            mUrl = getString("url","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.cqsc_preview_frag, container, false)
        binding = PhotoViewBinding.bind(root)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.photoView.setScaleType(ImageView.ScaleType.CENTER);
        // Returning true consumes long presses, so they are not passed on.
        binding!!.photoView.setOnLongClickListener {

            true
        }
        Glide.with(requireContext())
            .load(mUrl)
            .dontAnimate()
            .into(binding!!.photoView)
    }
}
