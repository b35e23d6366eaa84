package t2

// The player's listener, which the app implements.
interface K_2 {
    fun onMediaMetadataChanged(metadata: B_2?) {}

    fun onTrackSelectionParametersChanged(parameters: X_2?) {}

    fun onCues(cues: v2.c_2?) {}

    fun onCues(cues: List<*>?) {}

    fun onMetadata(metadata: D_2?) {}
}
