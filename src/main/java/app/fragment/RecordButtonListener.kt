package app.fragment

import android.content.Intent
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.f_2
import com.galrario.soundgags.R
import com.galrario.soundgags.setting.SetTxtView
import com.galrario.soundgags.ui.LocalMusicActivity
import com.galrario.soundgags.ui.VoiceRecorderActivity
import java.io.IOException

/**
 * Action 0 closes the activity; any other value toggles recording on each click, switching between
 * the start branch and the stop branch below.
 */
class RecordButtonListener(val activity: LocalMusicActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (action) {
            0 -> activity.finish()  //back
            else -> {
                (activity.binding!!.d_2 as ImageView).isSelected = !(activity.binding!!.d_2 as ImageView).isSelected
                (activity.binding!!.b as SetTxtView).text = activity.getString(R.string.click_to_finish)
                val handle = activity.handler
                if (!activity.isRecording) {
                    val holder = activity.recordHelper
                    // b is set true only after both prepare and start succeed. A failed prepare
                    // releases the recorder and puts the button and tip back, so nothing is recorded.
                    if (holder != null && !holder.b) {
                        holder.c = MediaRecorder()
                        (holder.c as MediaRecorder).setAudioSource(MediaRecorder.AudioSource.MIC)
                        (holder.c as MediaRecorder).setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        (holder.c as MediaRecorder).setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        (holder.c as MediaRecorder).setOutputFile(holder.d as String?)
                        try {
                            (holder.c as MediaRecorder).prepare()
                            (holder.c as MediaRecorder).start()
                            holder.b = true
                        } catch (e: IOException) {
                            e.printStackTrace()
                            holder.g()
                            (activity.binding!!.d_2 as ImageView).isSelected = false
                            (activity.binding!!.b as SetTxtView).text = activity.getString(R.string.click_to_record)
                            return
                        }
                    }
                    activity.isRecording = true
                    activity.timerTask = f_2(6, activity)
                    activity.startTime = SystemClock.elapsedRealtime()
                    handle.post(activity.timerTask as Runnable)

                } else {
                    val holder = activity.recordHelper
                    // stop() throws a RuntimeException when too little audio was recorded; any
                    // such failure is only logged.
                    if (holder != null && holder.b && holder.c != null) {
                        try {
                            (holder.c as MediaRecorder).stop()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } finally {
                            // Runs whether or not stop threw, so the next start builds a fresh
                            // recorder.
                            holder.g()
                            holder.b = false
                        }
                    }
                    handle.removeCallbacks(activity.timerTask!!)
                    // The time, path and flag 1 go to VoiceRecorderActivity, and this activity
                    // finishes.
                    val i = Intent(activity, VoiceRecorderActivity::class.java)
                    i.putExtra("KEY_time", activity.recordTime)
                    i.putExtra("KEY_path", activity.recordHelper?.d as String?)
                    i.putExtra("flag", 1)
                    activity.startActivity(i)
                    activity.finish()
                }
            }
        }
    }

}
