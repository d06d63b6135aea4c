// Stand-in for MenuItemStub (outside code): appcompat's action menu item as the app's shrunk copy held it, its fields set directly.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.appcompat.view.menu.ActionMenuItem;

public class MenuItemStub extends ActionMenuItem {
    public int numericModifiers;
    public int alphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public MenuItemStub() {
        super(null, 0, 0, 0, 0, null);
    }
}
