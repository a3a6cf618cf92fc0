package turner

/** The paper-like turn; [mode] 1 keeps the page's shadow, 0 turns without it. */
class SimulationTurner(val mode: Int) : DefaultPageTurner() {
    override fun pageOffset(): Int = if (mode == 1) 30 else 0
}
