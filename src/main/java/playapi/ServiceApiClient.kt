package playapi

class ServiceApiClient(private val service: ServiceProxy) {

	fun getService() = service
}
