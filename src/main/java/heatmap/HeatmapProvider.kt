package heatmap

import gradients.ColorGradient

object HeatmapProvider {

	// Green from a fifth of the intensity, red at full intensity.
	@JvmField
	val DEFAULT_GRADIENT = ColorGradient(intArrayOf(0xFF66E100.toInt(), 0xFFFF0000.toInt()), floatArrayOf(0.2f, 1f))
}
