package t2

// Media metadata.
class B_2
