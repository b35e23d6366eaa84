package storestate

class DataState(val data: Any?, version: Int) : StoreState(version)
