/*
 * Shows the audio player for a book as a single fragment tagged AudioFragment, taking the book and
 * chapter from extras or from an /audio/player deep link. Each intent is parsed into the id
 * fields. The fragment is then either kept and perhaps told to load another chapter, or replaced
 * by a new one that gets those values as arguments. Back first hides a visible controller view,
 * and only then closes the screen.
 */
package com.dalravik.app.audio.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.resources.AudioAnimRes
import app.binding2.AudioPlayerBinding
import com.dalravik.app.BaseActivity
import com.dalravik.app.audio.client.AudioClient
import java.util.regex.Pattern

class AudioActivity : BaseActivity() {
  /**
   * Ids use DEFAULT_VALUE (0) to mean none was given, and bookId stays 0 until an intent has been
   * parsed.
   */
  private var bookId = DEFAULT_VALUE
  private var chapterId = DEFAULT_VALUE
  private var currentChapterId = DEFAULT_VALUE
  private var chapterChanged = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On recreation the fragment manager restores the fragment itself, so only the fields are
    // refilled from the intent.
    if (savedInstanceState == null) showAudioFragment() else parseIntentData()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)
    showAudioFragment()
  }

  override fun onBackPressed() {
    val audioFragments = supportFragmentManager.fragments
        .filterIsInstance<AudioFragment>()

    // Hide the audio controller first if it is showing
    for (fragment in audioFragments) {
      val binding = fragment.binding!!
      if (binding.readerAudioControllerView.isVisible) {
        binding.readerAudioControllerView.isVisible = false
        return
      }
    }

    super.onBackPressed()
  }

  private fun showAudioFragment() {
    val fragment = supportFragmentManager.findFragmentByTag("AudioFragment")
    // A nonzero bookId together with an existing fragment means a book is already showing, so the
    // new intent is compared against that book.
    if (bookId != DEFAULT_VALUE && fragment is AudioFragment) {
      // Keep the previously shown book id to compare after re-reading the intent
      currentChapterId = bookId
      parseIntentData()

      // For the same book, a chapter is loaded only when one is given and it differs from the
      // session's current media id. For example, chapter 12 against media id "12" keeps the
      // current playback.
      if (bookId == currentChapterId) {
        if (chapterId != DEFAULT_VALUE) {
          val currentMediaId = AudioClient.instance?.metadata?.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
          if (chapterId.toString() != currentMediaId) {
            fragment.audioViewModel.loadChapter(chapterId)
          }
        }
      } else {
        supportFragmentManager.commit {
          replace(android.R.id.content, AudioFragment().apply {
            arguments = Bundle().apply {
              putInt("extra_book_id", bookId)
              putInt("extra_chapter_id", chapterId)
              putBoolean("audio_chapter_change", chapterChanged)
            }
          }, "AudioFragment")
        }
      }
    } else {
      parseIntentData()
      supportFragmentManager.commit {
        replace(android.R.id.content, AudioFragment().apply {
          arguments = Bundle().apply {
            putInt("extra_book_id", bookId)
            putInt("extra_chapter_id", chapterId)
            putBoolean("audio_chapter_change", chapterChanged)
          }
        }, "AudioFragment")
      }
    }
  }

  private fun parseIntentData() {
    val data = intent.data
    if (data == null) {
      bookId = intent.getIntExtra("book_id", DEFAULT_VALUE)
      chapterId = intent.getIntExtra("chapter_id", DEFAULT_VALUE)
      chapterChanged = intent.getBooleanExtra("audio_chapter_change", false)
    } else {
      // Deep link: /audio/player/<bookId>[/<chapterId>]
      val path = data.toString()
      // find() matches anywhere in the URI, so "…/audio/player/42/7" gives book 42 and chapter 7,
      // and without the last segment the chapter is 0. Numbers too large for Int also become 0,
      // and no match leaves the fields unchanged.
      val pattern = Pattern.compile("/audio/player/(\\d+)(?:/(\\d+))?")
      val matcher = pattern.matcher(path)

      if (matcher.find()) {
        bookId = matcher.group(1)?.toIntOrNull() ?: DEFAULT_VALUE
        chapterId = matcher.group(2)?.toIntOrNull() ?: DEFAULT_VALUE
        chapterChanged = true
      }
    }
  }

  override fun finish() {
    super.finish()
    // Zero as the enter animation means no enter animation.
    overridePendingTransition(DEFAULT_VALUE, AudioAnimRes.audio_activity_close_from_top_to_bottom)
  }

  companion object {
    const val DEFAULT_VALUE = 0

    /** Opens the player on the book, at the chapter when one is given; [from] names the page it was opened from. */
    @JvmStatic
    fun start(context: Context, bookId: Int, chapterId: Int? = null, from: String = "") {
      val intent = Intent(context, AudioActivity::class.java)
        .putExtra("book_id", bookId)
        .putExtra("source_page", from)
      if (chapterId != null) {
        intent.putExtra("chapter_id", chapterId).putExtra("audio_chapter_change", true)
      }
      // Starting an activity from a non-Activity context, such as the application context,
      // requires a new task.
      if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
  }
}
