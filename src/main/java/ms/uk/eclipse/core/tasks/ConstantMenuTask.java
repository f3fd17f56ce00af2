/*
 * Holds one ConstantMenu set at construction and returns it from getMenu.
 */
package ms.uk.eclipse.core.tasks;

import ms.uk.eclipse.core.inventory.ConstantMenu;

public class ConstantMenuTask {
	
	ConstantMenu m;
	
	public ConstantMenuTask(ConstantMenu m) {
		this.m = m;
	}

	public ConstantMenu getMenu(){
		return m;
	}
}
