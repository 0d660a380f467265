package contract;

/**
 * Marks the fragments that show the course center (HostFragment, VipFragment).
 */
public interface CourseCenterView {
}
