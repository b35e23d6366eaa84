package playapi

class ServiceApi
