// Stand-in for the collection library's array map, backed by a java.util map.
package k;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
