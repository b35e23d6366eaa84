package gradients

class ColorGradient(val colors: IntArray, val startPoints: FloatArray)
