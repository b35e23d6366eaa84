package t2

// Track selection parameters.
class X_2
