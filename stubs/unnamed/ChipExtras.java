// Stand-in for ChipExtras (outside code): Material 3 Slider's valueRange as its restart lambda passes it on; the stand-in slider reads nothing from it.
package unnamed;

public interface ChipExtras {
}
