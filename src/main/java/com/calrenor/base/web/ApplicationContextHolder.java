/*
 * Stores the Spring context passed to setApplicationContext in a static field so that code without
 * injection can fetch beans by name.
 */
package com.calrenor.base.web;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring 上下文持有者：由上下文创建并注入，供模型类按名称取 Bean。
 */
public class ApplicationContextHolder implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	/**
	 * Until Spring has called setApplicationContext the field is null, and this call throws
	 * NullPointerException.
	 */
	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
