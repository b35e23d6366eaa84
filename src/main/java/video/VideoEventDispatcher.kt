package video

import android.os.Handler

class VideoEventDispatcher(val handler: Handler?, val listener: VideoListener)
