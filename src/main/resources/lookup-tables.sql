-- Lookup tables of the GUID-to-name request transformer (engine.transform.LookupTableType reads each one):
-- the GUID as BINARY(16) in RFC 4122 byte order (as UNHEX of the 32 hex digits gives it), the name, and
-- IsAlive (only rows with IsAlive = 1 are read). Loaded by .ci/run; database DB is the factory's default.
CREATE DATABASE IF NOT EXISTS DB;
USE DB;
CREATE TABLE IF NOT EXISTS Brokers (
    BrokerId BINARY(16) NOT NULL PRIMARY KEY,
    BrokerName VARCHAR(255) NOT NULL,
    IsAlive TINYINT(1) NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS PrimeBrokers (
    PrimeBrokerId BINARY(16) NOT NULL PRIMARY KEY,
    BrokerName VARCHAR(255) NOT NULL,
    IsAlive TINYINT(1) NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS PrimeBrokerAccounts (
    PrimeBrokerAccountId BINARY(16) NOT NULL PRIMARY KEY,
    PrimeBrokerName VARCHAR(255) NOT NULL,
    IsAlive TINYINT(1) NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS UserGroups (
    UserGroupId BINARY(16) NOT NULL PRIMARY KEY,
    UserGroupName VARCHAR(255) NOT NULL,
    IsAlive TINYINT(1) NOT NULL DEFAULT 1
);
