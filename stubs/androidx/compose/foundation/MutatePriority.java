// Stand-in for androidx.compose.foundation.MutatePriority (outside code; no served Compose jar is on the class path).
package androidx.compose.foundation;

public enum MutatePriority {
    Default,
    UserInput,
    PreventUserInput
}
