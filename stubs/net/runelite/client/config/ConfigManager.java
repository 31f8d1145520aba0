// Stand-in for the client's settings store: a config answers what was set, else the item's default.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		// Keeps the object as given; RuneLite stores it as text and converts back when read.
		values.put(group + "." + key, value);
	}

	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
		{
			Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		}));
	}
}
