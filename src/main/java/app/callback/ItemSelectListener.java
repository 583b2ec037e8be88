/*
 * Callback that passes the int id of a selected item to its implementer.
 */
package app.callback;

public interface ItemSelectListener
{
    void onItemSelected(int itemId);
}
