// Stand-in for ViewHolder (outside code): the accessibility node a library node provider hands out.
package unnamed;

public class ViewHolder {
}
