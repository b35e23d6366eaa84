package storestate

class FinalState(version: Int) : StoreState(version)
