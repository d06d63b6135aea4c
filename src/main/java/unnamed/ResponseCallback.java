/*
 * Extends kt1 with one callback that receives an lt1 and a bt1.
 */
package unnamed;

public interface ResponseCallback extends kt1 {
    void onResponse(lt1 session2, bt1 lifecycleEvent);
}
