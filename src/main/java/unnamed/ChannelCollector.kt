/*
 * Starts sharing a FlowAction over the screen and collects the flow into the session through a
 * Collector.
 */
package unnamed

suspend fun collectChannel(source: TerminalScreen, session: Session3, mode: Byte) {
   // Mode 0 pairs action code 4 with collector flag 0, and every other mode uses 5 and 1.
   if (mode.toInt() == 0) {
      val action: FlowAction = FlowAction(source, 4)
      val flow = DelegatableNodeUtils.startSharing(action)
      val collector: Collector = Collector(source, session, 0)
      flow.collect(collector)
   } else {
      val action: FlowAction = FlowAction(source, 5)
      val flow = DelegatableNodeUtils.startSharing(action)
      val collector: Collector = Collector(source, session, 1)
      flow.collect(collector)
   }
}
