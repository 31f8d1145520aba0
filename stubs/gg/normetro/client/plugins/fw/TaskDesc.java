// Stand-in for the client's task description.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	int priority() default 0;

	boolean blocking() default false;
}
