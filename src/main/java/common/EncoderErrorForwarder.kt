package common

import encoder.ErrorSink

class EncoderErrorForwarder(val errorSink: ErrorSink)
