/*
 * An event object carrying bought module ids and a package flag. The getters return the fields as
 * stored.
 */
package event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Posted after a purchase: the bought modules (the target is the last entry) and whether it was a
 * package, which makes the course screen rebuild all its tabs.
 */
public class CourseSelection {
    public List<Integer> moduleIds;
    public boolean isPackage;

    /**
     * Keeps its own copy of the module ids without the poster's -1 placeholders, so the poster's
     * lists stay whole; a package order leaves it empty.
     */
    public CourseSelection(List<Integer> subjectIds, List<Integer> moduleIds, boolean isPackage) {
        this.moduleIds = new ArrayList<>(moduleIds);
        // Removes every -1, not just the first: [3, -1, 7, -1] becomes [3, 7].
        this.moduleIds.removeAll(Collections.singleton(-1));
        this.isPackage = isPackage;
    }

    public List<Integer> getModuleIds() {
        return moduleIds;
    }

    /**
     * Returns the isPackage flag under the name receivers check.
     */
    public boolean isNeedUpdate() {
        return isPackage;
    }
}
