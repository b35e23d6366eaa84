package storestate

abstract class StoreState(val version: Int)
