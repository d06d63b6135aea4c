// Stand-in for Compose's AnnotatedString.Annotation (outside code): the marker of values an annotated string can carry.
package unnamed;

public interface AnnotationMarker {
}
