package geo

class LocationClient(val errorCallback: LocationErrorCallback?)
