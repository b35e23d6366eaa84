package maps

class OptionHolder(val options: MapOptions, val flagId: Int)
