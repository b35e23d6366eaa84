package locationapi

typealias StatusCallback = playapi.CallbackBinder
