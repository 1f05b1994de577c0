// Stand-in for the runtime-permission library's annotation: marks the method to run once every
// permission of the request code is granted.
package permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissions {
    int value();
}
