package heatmap

import gradients.ColorGradient

class HeatmapBuilder {

	var radius = 0
	var gradient: ColorGradient? = null
	var opacity = 0.0
	var maxIntensity = 0.0
	var points: ArrayList<*>? = null
}
