// Stand-in for the Compose runtime (outside code): an object that stands for a composition local when read through the composer.
package standin.compose;

public interface LocalRef extends unnamed.ThemeKey2 {
    Local local();
}
