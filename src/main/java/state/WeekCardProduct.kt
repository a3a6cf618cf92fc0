package state

/** A week card the reader's payment dialog may offer beside its skus; the reader's payment data carries none yet. */
class WeekCardProduct
