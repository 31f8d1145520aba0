// Stand-in for the client's task manager: one cycle runs the tasks highest priority first, ties in the order handed in.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	public void add(Task... added)
	{
		tasks.addAll(Arrays.asList(added));
		tasks.sort(Comparator.comparingInt(task -> -desc(task).priority()));
	}

	public void clear()
	{
		tasks.clear();
	}

	// A task that acts becomes the current task; a blocking one ends the cycle. A task may clear the manager.
	public void cycle()
	{
		for (int i = 0; i < tasks.size(); i++)
		{
			TaskDesc desc = desc(tasks.get(i));
			try
			{
				if (tasks.get(i).run())
				{
					currentTask = desc.name();
					if (desc.blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.info(desc.name() + " failed: " + e);
			}
		}
	}

	public String getCurrentTask()
	{
		return currentTask;
	}
}
