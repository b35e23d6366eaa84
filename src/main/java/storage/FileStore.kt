package storage

import java.io.File

class FileStore(val filesDir: File)
