/*
 * Plays each sample once at full volume as soon as it finishes loading.
 */
package com.evdenor.android

import android.media.SoundPool

class SoundLoadCompleteListener : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        soundPool!!.play(sampleId, 1f, 1f, 0, 0, 1f)
    }
}
