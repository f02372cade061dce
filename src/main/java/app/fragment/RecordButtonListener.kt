/*
 * Handles taps on the record screen's buttons for the LocalMusicActivity it is given: action 0
 * closes the screen, and any other action toggles recording. The first tap sets up a MediaRecorder
 * on the activity's record helper, marks the activity as recording and posts an elapsed-time
 * runnable on its handler. The next tap stops and releases the recorder, removes that runnable,
 * and passes the recorded time and output path to VoiceRecorderActivity before closing.
 */
package app.fragment

import android.content.Intent
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.galrario.soundgags.R
import com.galrario.soundgags.setting.SetTxtView
import com.galrario.soundgags.ui.LocalMusicActivity
import com.galrario.soundgags.ui.VoiceRecorderActivity
import java.io.IOException

class RecordButtonListener(val activity: LocalMusicActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (action) {
            0 -> activity.finish()  //back
            else -> {
                (activity.binding!!.third as ImageView).isSelected = !(activity.binding!!.third as ImageView).isSelected
                (activity.binding!!.first as SetTxtView).text = activity.getString(R.string.click_to_finish)
                val handle = activity.handler
                if (!activity.isRecording) {
                    val holder = activity.recordHelper
                    // started is set true only after both prepare and start succeed. A failed prepare
                    // releases the recorder and puts the button and tip back, so nothing is recorded.
                    if (holder != null && !holder.started) {
                        holder.recorder = MediaRecorder()
                        // MediaRecorder needs the audio source set before the output format, and
                        // the format before the encoder and output file, so these calls must keep
                        // this order.
                        holder.recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        holder.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        holder.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        holder.recorder.setOutputFile(holder.outputPath)
                        try {
                            holder.recorder.prepare()
                            holder.recorder.start()
                            holder.started = true
                        } catch (e: IOException) {
                            e.printStackTrace()
                            holder.release()
                            (activity.binding!!.third as ImageView).isSelected = false
                            (activity.binding!!.first as SetTxtView).text = activity.getString(R.string.click_to_record)
                            return
                        }
                    }
                    // These steps also run when recordHelper is null, so the timer starts even
                    // when no recorder was set up.
                    activity.isRecording = true
                    activity.timerTask = ElapsedTimeRunnable(6, activity)
                    activity.startTime = SystemClock.elapsedRealtime()
                    handle.post(activity.timerTask!!)

                } else {
                    val holder = activity.recordHelper
                    if (holder != null && holder.started && holder.recorder != null) {
                        try {
                            holder.recorder.stop()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } finally {
                            // Runs whether stop succeeded or threw, so release is called and
                            // started is cleared before the next session.
                            holder.release()
                            holder.started = false
                        }
                    }
                    handle.removeCallbacks(activity.timerTask!!)
                    val i = Intent(activity, VoiceRecorderActivity::class.java)
                    i.putExtra("KEY_time", activity.recordTime)
                    i.putExtra("KEY_path", activity.recordHelper?.outputPath)
                    i.putExtra("flag", 1)
                    activity.startActivity(i)
                    activity.finish()
                }
            }
        }
    }

}
