package maps

import gradients.ColorGradient

interface HeatmapSink {

	fun setRadius(radius: Int)

	fun setPoints(points: ArrayList<*>)

	fun setGradient(gradient: ColorGradient)

	fun setThreshold(threshold: Double)

	fun setOpacity(opacity: Double)
}
