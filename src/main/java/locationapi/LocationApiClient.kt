package locationapi

typealias LocationApiClient = playapi.ServiceApiClient
