package storestate

class ReadFailedState(version: Int) : StoreState(version)
