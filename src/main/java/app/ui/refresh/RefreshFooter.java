/*
 * A refresh header that can also be told whether more data remains to be loaded.
 */
package app.ui.refresh;

import annotation.Restriction;

public interface RefreshFooter extends RefreshHeader {

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
