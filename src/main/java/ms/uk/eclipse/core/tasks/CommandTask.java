package ms.uk.eclipse.core.tasks;

/**
 * A menu slot's task: the clicking player runs the command.
 */
public class CommandTask {

	/**
	 * This is passed to performCommand, which takes the command without a leading slash.
	 */
	String command;

	public CommandTask(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}
}
