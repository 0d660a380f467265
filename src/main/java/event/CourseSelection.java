package event;

import java.util.List;

/**
 * Posted after a purchase: the bought subjects and modules (the target is the last entry of each)
 * and whether it was a package, which makes the course screen rebuild all its tabs.
 */
public class CourseSelection {
    public List<Integer> subjectIds;
    public List<Integer> moduleIds;
    public boolean isPackage;

    public CourseSelection(List<Integer> subjectIds, List<Integer> moduleIds, boolean isPackage) {
        this.subjectIds = subjectIds;
        this.moduleIds = moduleIds;
        this.isPackage = isPackage;
    }

    /**
     * The list given to the constructor itself, not a copy.
     */
    public List<Integer> getModuleIds() {
        return moduleIds;
    }

    public boolean isNeedUpdate() {
        return isPackage;
    }
}
